{
 "desc": "The story of movie 9.",
 "img": "http://videos.example/img/poster_red.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/movies09.m3u8",
 "category": "Movies",
 "area": "Asia",
 "year": "2009",
 "fromSiteName": "Tiger"
}
