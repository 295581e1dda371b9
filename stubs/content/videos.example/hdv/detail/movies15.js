{
 "desc": "The story of movie 15.",
 "img": "http://videos.example/img/poster_red.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/movies15.m3u8",
 "category": "Movies",
 "area": "Asia",
 "year": "2015",
 "fromSiteName": "Tiger"
}
