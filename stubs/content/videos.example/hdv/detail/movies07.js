{
 "desc": "The story of movie 7.",
 "img": "http://videos.example/img/poster_green.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/movies07.m3u8",
 "category": "Movies",
 "area": "Asia",
 "year": "2007",
 "fromSiteName": "Tiger"
}
